package id.garvarel.botolkacaasi.helper;

import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import id.garvarel.botolkacaasi.R;

import java.util.Locale;

/**
 * Reads the forms' pickers in the formats ASI parses (dates dd-MM-yyyy, times HH:mm) and checks
 * their required fields.
 */
public class FormHelper {

    public static String date(DatePicker picker) {
        // DatePicker months start at 0, hence the +1. Locale.US keeps the digits ASCII whatever
        // the device locale is, so a month index of 0 becomes "01".
        return String.format(Locale.US, "%02d-%02d-%04d", picker.getDayOfMonth(), picker.getMonth() + 1,
                picker.getYear());
    }

    public static String time(TimePicker picker) {
        // getCurrentHour is 0 to 23 even in 12-hour mode, so the result is always HH:mm.
        return String.format(Locale.US, "%02d:%02d", picker.getCurrentHour(), picker.getCurrentMinute());
    }

    /**
     * True when the field is empty, after a short message that names the field by its hint.
     */
    public static boolean isEmpty(TextView field) {
        // Whitespace counts as filled.
        if (field.getText().length() > 0)
            return false;
        Toast.makeText(field.getContext(), field.getContext().getString(R.string.required, field.getHint()),
                Toast.LENGTH_SHORT).show();
        return true;
    }
}
