/*
 * Fetches the feed on a background thread with a pull parser, building one WPBlogPost per item
 * element from its title and link children. The finished list goes to onPostExecute on the UI
 * thread, which appends the posts to the list shared with the adapter and has the adapter redraw.
 * The background pass fills a separate list, so the caller's list is changed only on the UI
 * thread.
 */
package id.garvarel.botolkacaasi.asyncrssfeed;

import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;
import android.widget.ArrayAdapter;

import id.garvarel.botolkacaasi.model.WPBlogPost;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Downloads the news blog's RSS feed, reads each item's title and link, and adds them to the list
 * its adapter shows.
 */
public class WPBlogFeedTask extends AsyncTask<String, String, ArrayList<WPBlogPost>> {

    /**
     * Default feed address. The news.url system property, read at each run, takes its place when
     * set.
     */
    private static String FEED_URL = "https://news.example/feed/";
    private ArrayList<WPBlogPost> blogList;
    private ArrayAdapter<WPBlogPost> adapter;

    /**
     * Keeps the caller's list and the adapter built on it. They have to be that pair, or
     * notifyDataSetChanged will not show the new posts.
     */
    public WPBlogFeedTask(ArrayList<WPBlogPost> blogList, ArrayAdapter<WPBlogPost> adapter) {
        this.blogList = blogList;
        this.adapter = adapter;
    }

    @Override
    protected ArrayList<WPBlogPost> doInBackground(String... args) {
        // Collected apart from the shared list and returned, so the shared list is touched only in
        // onPostExecute.
        ArrayList<WPBlogPost> posts = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser detect it from the stream.
            parser.setInput(new DefaultHttpClient().execute(new HttpGet(System.getProperty("news.url", FEED_URL)))
                    .getEntity().getContent(), null);
            // Non-null only between an item's start and end tags, so the channel's own title and
            // link, which sit outside any item, are skipped.
            WPBlogPost post = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Tracing <item><title>A</title><link>B</link></item> gives a post titled A with
                // link B. nextText moves to the matching end tag, so those inner end tags never
                // reach the item test.
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName()))
                    post = new WPBlogPost();
                else if (event == XmlPullParser.START_TAG && post != null && "title".equals(parser.getName()))
                    post.setTitle(parser.nextText());
                else if (event == XmlPullParser.START_TAG && post != null && "link".equals(parser.getName()))
                    post.setLink(parser.nextText());
                else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName())) {
                    // An item lacking a title or link is still added, with that field left unset.
                    posts.add(post);
                    post = null;
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // A network or parse failure is logged, and the posts completed before it are still
            // returned, possibly none.
            Log.v("Feed", e.toString());
        }
        return posts;
    }

    @Override
    protected void onPostExecute(ArrayList<WPBlogPost> posts) {
        // Appends rather than replaces, so any posts the list already held stay in front.
        blogList.addAll(posts);
        adapter.notifyDataSetChanged();
    }
}
