/*
 * Pairs the calculator screen's input field, buttons and six result text views with public Float
 * fields that hold computed results in millilitres and ounces. The views are looked up once in the
 * constructor. The Float fields are filled only by outside code, since nothing here assigns them,
 * and their getters simply hand them back.
 */
package id.garvarel.botolkacaasi.form;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import id.garvarel.botolkacaasi.R;

public class KalkulatorForm {

	private EditText minumPerHari;
	private TextView mlRata;
	private TextView mlBawah;
	private TextView mlAtas;
	private TextView ozRata;
	private TextView ozBawah;
	private TextView ozAtas;
	private Button btnHitungKebutuhanAsi;
	private Button btnHelp;

	/*
	 * Hasil !!!
	 */
	public Float jmlPerHari;

	/**
	 * Each result field starts as null, so a getter called before the value is assigned returns
	 * null, and unboxing that to float throws a NullPointerException.
	 */
	public Float rataRataMl;
	public Float batasBawahMl;
	public Float batasAtasMl;

	public Float rataRataOunces;
	public Float batasBawahOunces;
	public Float batasAtasOunces;

	private Activity activity;

	/* Kalkulator ASI Form Here */
	public KalkulatorForm(Activity activity) {
		this.activity = activity;
		minumPerHari = activity
				.findViewById(R.id.kal_inputPerHari);
		btnHitungKebutuhanAsi = activity
				.findViewById(R.id.kal_hitungBtn);
		btnHelp = activity.findViewById(R.id.kal_btnHelp);

		// Six result views, one for each ml or oz result field above.
		mlRata = activity.findViewById(R.id.kal_hasil_ml_rata);
		mlBawah = activity
				.findViewById(R.id.kal_hasil_ml_batasBawah);
		mlAtas = activity.findViewById(R.id.kal_hasil_ml_batasAtas);
		ozRata = activity.findViewById(R.id.kal_hasil_oz_rata);
		ozBawah = activity
				.findViewById(R.id.kal_hasil_oz_batasBawah);
		ozAtas = activity.findViewById(R.id.kal_hasil_oz_batasAtas);
	}

	public Activity getActivity() {
		return activity;
	}

	public EditText getMinumPerHari() {
		return minumPerHari;
	}

	public Button getBtnHitungKebutuhanAsi() {
		return btnHitungKebutuhanAsi;
	}

	public Float getBatasAtasMl() {
		return batasAtasMl;
	}

	public Float getBatasAtasOunces() {
		return batasAtasOunces;
	}

	public Float getBatasBawahMl() {
		return batasBawahMl;
	}

	public Float getBatasBawahOunces() {
		return batasBawahOunces;
	}

	public Button getBtnHelp() {
		return btnHelp;
	}

	public Float getJmlPerHari() {
		return jmlPerHari;
	}

	public Float getRataRataMl() {
		return rataRataMl;
	}

	public Float getRataRataOunces() {
		return rataRataOunces;
	}

	public TextView getMlAtas() {
		return mlAtas;
	}

	public TextView getMlBawah() {
		return mlBawah;
	}

	public TextView getMlRata() {
		return mlRata;
	}

	public TextView getOzAtas() {
		return ozAtas;
	}

	public TextView getOzBawah() {
		return ozBawah;
	}

	public TextView getOzRata() {
		return ozRata;
	}

}
