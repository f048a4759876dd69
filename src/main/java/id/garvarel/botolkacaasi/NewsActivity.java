/*
 * Builds a ListView in code and binds an adapter to an empty post list. It starts WPBlogFeedTask
 * with that same list and adapter, so posts appear once the task appends them and notifies the
 * adapter. The click listener holds the same list, so a row's position picks the matching post.
 */
package id.garvarel.botolkacaasi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import id.garvarel.botolkacaasi.asyncrssfeed.WPBlogFeedTask;
import id.garvarel.botolkacaasi.asyncrssfeed.WPBlogListListener;
import id.garvarel.botolkacaasi.model.WPBlogPost;

import java.util.ArrayList;

/**
 * Lists the news blog's posts; a tap opens the post.
 */
public class NewsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        // One list shared by the adapter, the click listener and the task. Replacing it instead of
        // filling it would leave them out of step.
        ArrayList<WPBlogPost> blogList = new ArrayList<>();
        ArrayAdapter<WPBlogPost> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, blogList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new WPBlogListListener(blogList, this));
        new WPBlogFeedTask(blogList, adapter).execute();
    }
}
