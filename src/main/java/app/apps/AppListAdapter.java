package app.apps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.objectiveapps.communicate.R;

// Rows of the catalogue: icon, name, description; a click opens the package through the activity
public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AppInfo[] apps;
    public final ActivityCallback callback;

    public AppListAdapter(AppInfo[] apps, ActivityCallback callback) {
        this.apps = apps;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return apps.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppInfo app = apps[position];
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(app.iconRes);
        ((TextView) view.findViewById(R.id.name)).setText(app.nameRes);
        ((TextView) view.findViewById(R.id.description)).setText(app.descriptionRes);
        view.setOnClickListener(v -> callback.activity.open(app.packageName));
    }
}
