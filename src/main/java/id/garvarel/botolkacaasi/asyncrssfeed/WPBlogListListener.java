/*
 * Opens the web link of a tapped blog post. Each list click looks up the post at the same position
 * and hands its link to the system's view handler.
 */
package id.garvarel.botolkacaasi.asyncrssfeed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import id.garvarel.botolkacaasi.model.WPBlogPost;

import java.util.ArrayList;

public class WPBlogListListener implements AdapterView.OnItemClickListener {
    private ArrayList<WPBlogPost> blogList;
    private Activity activity;
    public WPBlogListListener(ArrayList<WPBlogPost> blogList, Activity activity) {
        this.blogList = blogList;
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The position indexes blogList directly, so the list must keep the same item order as the
        // adapter.
        i.setData(Uri.parse(blogList.get(pos).getLink()));
        activity.startActivity(i);

    }
}
