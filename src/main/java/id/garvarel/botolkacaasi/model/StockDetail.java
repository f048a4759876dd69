package id.garvarel.botolkacaasi.model;

/**
 * One bottle of a stock: the stock's id and the amount the bottle holds.
 */
public class StockDetail {
    private long id;
    /**
     * Refers to Stock.stockID, but nothing checks it: the tests store bottles for stock ids that
     * have no row.
     */
    private long stockId;
    /**
     * May be null.
     */
    private Integer content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStockId() {
        return stockId;
    }

    public void setStockId(long stockId) {
        this.stockId = stockId;
    }

    public Integer getContent() {
        return content;
    }

    public void setContent(Integer content) {
        this.content = content;
    }
}
