package id.garvarel.botolkacaasi.model;

/**
 * One post of the news feed.
 */
public class WPBlogPost {
    private String title;
    /**
     * Clicking the post in the news list opens this with ACTION_VIEW.
     */
    private String link;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The news list shows the title.
     */
    @Override
    public String toString() {
        // A null title makes this return null.
        return title;
    }
}
