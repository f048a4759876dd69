/*
 * Plain holder for one stored milk stock, created and read back by DBStock and passed to ASI to
 * work out how long the milk keeps. Time and date are kept as separate strings, and toString joins
 * them, date first, into the row the stock list displays.
 */
package id.garvarel.botolkacaasi.model;

/**
 * One expressed stock: the time (HH:mm) and date (dd-MM-yyyy) it was stored, its place, volume and
 * unit.
 */
public class Stock {
    private long stockID;
    private String jam;
    private String tanggalMasuk;
    private String tempat;
    private Integer volume;
    private String jenisUkuran;

    public long getStockID() {
        return stockID;
    }

    public void setStockID(long stockID) {
        this.stockID = stockID;
    }

    public String getJam() {
        return jam;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public String getTanggalMasuk() {
        return tanggalMasuk;
    }

    public void setTanggalMasuk(String tanggalMasuk) {
        this.tanggalMasuk = tanggalMasuk;
    }

    public String getTempat() {
        return tempat;
    }

    public void setTempat(String tempat) {
        this.tempat = tempat;
    }

    public Integer getVolume() {
        return volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public String getJenisUkuran() {
        return jenisUkuran;
    }

    public void setJenisUkuran(String jenisUkuran) {
        this.jenisUkuran = jenisUkuran;
    }

    /**
     * The line the stock list shows for this stock.
     */
    @Override
    public String toString() {
        // Date 02-02-2020, time 09:30, place Chiller, volume 4 and unit oz give "02-02-2020 09:30
        // - Chiller - 4 oz"; a null field prints as null.
        return tanggalMasuk + " " + jam + " - " + tempat + " - " + volume + " " + jenisUkuran;
    }
}
