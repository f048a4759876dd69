/*
 * Works out how long stored breastmilk keeps, from an entry time in "dd-MM-yyyy HH:mm" and a
 * storage place. Each place maps to a pair of hour limits. masaBerlaku picks the pair by place
 * index and turns the ideal and allowed end times into display strings. getExpiredDate picks the
 * allowed limit by place name and returns that end time as a Calendar; both methods print or parse
 * through the same format and add hours.
 */
package id.garvarel.botolkacaasi.library;

import android.util.Log;

import id.garvarel.botolkacaasi.model.Stock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ASI {

    /**
     * Limits are in hours because they are added with Calendar.HOUR, so the freezer's 4320 and
     * 8640 are 180 and 360 days.
     */
    public static int batasIdealRuang = 4;
    public static int batasBolehRuang = 8;
    public static int batasCoolbox = 24;
    public static int batasIdealChiller = 72;
    public static int batasBolehChiller = 144;
    public static int batasIdealFreezer = 4320;
    public static int batasBolehFreezer = 8640;

    /**
     * These labels are what getExpiredDate compares a stock's place against.
     */
    public static String TEMPAT_RUANG = "Room Temperature";
    public static String TEMPAT_COOLBOX = "Coolbox";
    public static String TEMPAT_CHILLER = "Chiller";
    public static String TEMPAT_FREEZER = "Freezer";

    /*
     * Ini merupakan method untuk menghitung hari kadaluarsa secara otomatis
     * berdasarkan aturan aplikasi
     * return String[]
     * [0] => ideal / batas coolbox / batas tanpa chiller
     * [1] => boleh (tidak ideal)/ batas coolbox / batas tanpa chiller
     * [2] => tidak boleh disimpan lebih dari
     * @param Integer tempat, String dateStr
     */

    public static String[] masaBerlaku(Integer tempatVar, String dateStr) {
        Integer batasIdeal;
        Integer batasBoleh;
        Date tanggalInput = null;
        Integer idealAwal = 0;
        Integer bolehAwal = 0;
        String[] result = new String[3];
        String until = " until ";
        String batasTidakBoleh = "After :";
        String awal = dateStr;

        //Parsing input user dalam bentuk Date
        SimpleDateFormat firstFormatter = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        try {
            tanggalInput = firstFormatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //Perhitungan batas ideal dan boleh bedasarkan input tempat disimpan
        //Dengan menggunakan tipe data Calender
        switch (tempatVar) {
            // Index 0 to 3 selects room, coolbox, chiller and freezer; the coolbox has one limit
            // for both slots, and any other index gives 4 hours for both.
            case 0:
                batasIdeal = batasIdealRuang;
                batasBoleh = batasBolehRuang;
                break;
            case 1:
                batasIdeal = batasCoolbox;
                batasBoleh = batasCoolbox;
                break;
            case 2:
                batasIdeal = batasIdealChiller;
                batasBoleh = batasBolehChiller;
                break;
            case 3:
                batasIdeal = batasIdealFreezer;
                batasBoleh = batasBolehFreezer;
                break;
            default:
                batasIdeal = batasIdealRuang;
                batasBoleh = batasIdealRuang;
        }
        awal = awal + until;
        Calendar cl = Calendar.getInstance(); // creates calendar
        cl.setTime(tanggalInput); // sets calendar time/date
        cl.add(Calendar.HOUR, batasIdeal);
        String batasi = customCalToString(cl);
        // The reset is needed because add changes the calendar in place; without it the allowed
        // limit would be counted on top of the ideal one.
        cl.setTime(tanggalInput); // sets calendar time/date
        cl.add(Calendar.HOUR, batasBoleh);
        String batasB = customCalToString(cl);

        //Hasil
        result[0] = awal + batasi;
        result[1] = awal + batasB;
        result[2] = batasTidakBoleh + batasB;
        return result;
    }

    public static Calendar getExpiredDate(Stock stock) {
        String tempat = stock.getTempat();
        Date tanggalInput = null;
        Integer batasBoleh = 0;
        // matches treats the label as a regular expression, and these labels have no special
        // characters, so it acts as an exact match; a place matching none leaves the limit at 0
        // and the expiry equals the entry time.
        if (tempat.matches(TEMPAT_RUANG))
            batasBoleh = batasBolehRuang;
        else if (tempat.matches(TEMPAT_COOLBOX))
            batasBoleh = batasCoolbox;
        else if (tempat.matches(TEMPAT_CHILLER))
            batasBoleh = batasBolehChiller;
        else if (tempat.matches(TEMPAT_FREEZER))
            batasBoleh = batasBolehFreezer;
        String dateStr = stock.getTanggalMasuk() + " " + stock.getJam();
        Log.v("info", "Date Str in ASI -> " + dateStr);
        //Parsing input user dalam bentuk Date
        SimpleDateFormat firstFormatter = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        try {
            tanggalInput = firstFormatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cl = Calendar.getInstance(); // creates calendar
        cl.setTime(tanggalInput); // sets calendar time/date
        cl.add(Calendar.HOUR, batasBoleh);
        return cl;
    }

    /**
     * The month gets 1 added because Calendar months start at 0; only the minute is padded, so
     * day, month and the 24-hour hour appear without leading zeros, as in 9:05.
     */
    public static String customCalToString(Calendar c) {
        String menit = fixMinute(c.get(Calendar.MINUTE));
        return c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR) + " " + c.get(Calendar.HOUR_OF_DAY) + ":" + menit;
    }

    /**
     * Pads to two digits: 7 becomes "07", while 30 stays "30".
     */
    public static String fixMinute(Integer menit) {
        return menit < 10 ? "0" + menit : String.valueOf(menit);
    }

}
