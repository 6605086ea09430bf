/*
 * Adapter that shows parallel lists of app links, icon URLs and names as grid cells. Position i of
 * each list describes the same app, and the link list sets the count, so the other two lists must
 * be at least as long. Cells are inflated once and then reused.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlavex.videocall.newvideoplayer.R;

import java.util.ArrayList;

/**
 * Grid of the publisher's apps: one cell per app with its icon and name.
 */
public class MoreAppsAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> links;
    public final ArrayList<String> iconUrls;
    public final ArrayList<String> names;

    public MoreAppsAdapter(Context context, ArrayList<String> links, ArrayList<String> iconUrls, ArrayList<String> names) {
        this.context = context;
        this.links = links;
        this.iconUrls = iconUrls;
        this.names = names;
    }

    @Override
    public int getCount() {
        return links.size();
    }

    @Override
    public Object getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its layout; only its icon and name are replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.ivAppIcon);
        // Glide loads the icon asynchronously; targeting the same ImageView cancels a pending load
        // from the cell's previous position.
        Glide.with(context).load(iconUrls.get(position)).into(icon);
        ((TextView) convertView.findViewById(R.id.tvAppName)).setText(names.get(position));
        return convertView;
    }
}
