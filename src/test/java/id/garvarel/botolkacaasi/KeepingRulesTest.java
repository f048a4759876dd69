/*
 * Checks ASI's keeping limits directly and through the three screens that show them. Each screen
 * test sets the pickers and the place spinner, presses the compute button and reads the dialog or
 * text views. The direct tests call masaBerlaku and getExpiredDate with a fixed start. Expected
 * results print day and month without leading zeros, although the stored date has them.
 */
package id.garvarel.botolkacaasi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import id.garvarel.botolkacaasi.library.ASI;
import id.garvarel.botolkacaasi.model.Stock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Status, MBA and Kalkulator screens and ASI's keeping rules under them.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepingRulesTest {

    /**
     * Start in the dd-MM-yyyy HH:mm form masaBerlaku takes; the expected strings repeat it
     * unchanged at their front.
     */
    private static final String START = "01-02-2020 10:00";

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Picks 1 February 2020 10:00 and the place at the given position. */
    private static void pick(Activity activity, int date, int time, int place, int position) {
        ((DatePicker) activity.findViewById(date)).updateDate(2020, 1, 1);
        ((TimePicker) activity.findViewById(time)).setCurrentHour(10);
        ((TimePicker) activity.findViewById(time)).setCurrentMinute(0);
        ((Spinner) activity.findViewById(place)).setSelection(position);
    }

    @Test
    public void statusSaysWhetherMilkMayStillBeUsed() {
        StatusActivity status = Robolectric.buildActivity(StatusActivity.class).setup().get();
        ((Spinner) status.findViewById(R.id.status_spinnerTempat)).setSelection(3);
        status.findViewById(R.id.status_btnHitung).performClick();
        // With the pickers left at their current values and spinner position 3, the milk has not
        // expired yet, so only the message's opening is fixed.
        assertTrue(dialogMessage().startsWith("The milk may still be used until "));

        pick(status, R.id.status_datePicker, R.id.status_timePicker, R.id.status_spinnerTempat, 0);
        status.findViewById(R.id.status_btnHitung).performClick();
        // Position 0 allows eight hours: the 10:00 start plus 8 gives 18:00 on the same day.
        assertEquals("The milk may not be used since 1-2-2020 18:00.", dialogMessage());
    }

    @Test
    public void mbaShowsIdealAllowedAndNotAllowed() {
        MbaActivity mba = Robolectric.buildActivity(MbaActivity.class).setup().get();
        pick(mba, R.id.mba_datePicker, R.id.mba_timePicker, R.id.mba_spinnerTempat, 2);
        mba.findViewById(R.id.mba_btnHitung).performClick();
        // Position 2 gives three days ideal and six days allowed; the last line prints After
        // followed directly by a colon.
        assertEquals("Ideal: " + START + " until 4-2-2020 10:00\nAllowed: " + START
                + " until 7-2-2020 10:00\nNot allowed: After :7-2-2020 10:00", dialogMessage());
    }

    @Test
    public void kalkulatorSplitsTheDaysNeedOverTheFeeds() {
        KalkulatorActivity kal = Robolectric.buildActivity(KalkulatorActivity.class).setup().get();
        TextView mlRata = kal.findViewById(R.id.kal_hasil_ml_rata);
        kal.findViewById(R.id.kal_hitungBtn).performClick();
        // An empty feeds count shows the required-field toast named by the field's hint and leaves
        // the result blank.
        assertEquals("Please fill in Feeds per day", ShadowToast.getTextOfLatestToast());
        assertEquals("", mlRata.getText().toString());

        ((EditText) kal.findViewById(R.id.kal_inputPerHari)).setText("6");
        kal.findViewById(R.id.kal_hitungBtn).performClick();
        // Six feeds: 125.0 ml each makes 750 ml per day, and 95.0 ml is the help text's lower 570
        // ml split six ways.
        assertEquals("Average per feed: 125.0 ml", mlRata.getText().toString());
        assertEquals("At least: 95.0 ml", ((TextView) kal.findViewById(R.id.kal_hasil_ml_batasBawah)).getText());
        assertEquals("At most: 5.0 oz", ((TextView) kal.findViewById(R.id.kal_hasil_oz_batasAtas)).getText());

        kal.findViewById(R.id.kal_btnHelp).performClick();
        assertTrue(dialogMessage().startsWith("A baby needs 570 to 900 ml"));
    }

    @Test
    public void masaBerlakuLimitsForEachPlace() {
        // Position 0: four hours ideal, eight hours allowed.
        assertArrayEquals(new String[]{START + " until 1-2-2020 14:00", START + " until 1-2-2020 18:00",
                "After :1-2-2020 18:00"}, ASI.masaBerlaku(0, START));
        // Position 1: one day for both, so the ideal and allowed ends coincide.
        assertArrayEquals(new String[]{START + " until 2-2-2020 10:00", START + " until 2-2-2020 10:00",
                "After :2-2-2020 10:00"}, ASI.masaBerlaku(1, START));
        // Position 3: 180 days ideal and 360 days allowed, counted across the leap-year February.
        assertArrayEquals(new String[]{START + " until 30-7-2020 10:00", START + " until 26-1-2021 10:00",
                "After :26-1-2021 10:00"}, ASI.masaBerlaku(3, START));
        // An unknown position such as 9 falls back to four hours for every limit.
        assertArrayEquals(new String[]{START + " until 1-2-2020 14:00", START + " until 1-2-2020 14:00",
                "After :1-2-2020 14:00"}, ASI.masaBerlaku(9, START));
    }

    @Test
    public void expiredDateForEachStoredPlaceName() {
        Stock stock = new Stock();
        stock.setTanggalMasuk("01-02-2020");
        stock.setJam("10:00");
        // Each stored place name maps to its allowed limit; a name outside the list, here
        // Cupboard, adds nothing to the start.
        String[][] expected = {{"Room Temperature", "1-2-2020 18:00"}, {"Coolbox", "2-2-2020 10:00"},
                {"Chiller", "7-2-2020 10:00"}, {"Freezer", "26-1-2021 10:00"}, {"Cupboard", "1-2-2020 10:00"}};
        for (String[] place : expected) {
            stock.setTempat(place[0]);
            assertEquals(place[0], place[1], ASI.customCalToString(ASI.getExpiredDate(stock)));
        }
    }
}
