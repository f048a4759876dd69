/*
 * Keeps Stock objects in memory in one process-wide list, reached through getInstance. Nothing is
 * written to disk.
 */
package id.garvarel.botolkacaasi.database;

import id.garvarel.botolkacaasi.model.Stock;

import java.util.ArrayList;
import java.util.List;

public class StockDatabase {
    private static final StockDatabase STOCK_DATABASE = new StockDatabase();
    private List<Stock> list = new ArrayList<Stock>();
    public static StockDatabase getInstance(){
        return STOCK_DATABASE;
    }
    private StockDatabase(){

    }
    public void add(Stock stock){
        list.add(stock);}
    public List<Stock> findAll(){
        // Returns the live list itself, so changes made by callers alter the stored contents.
        return list;}

}
