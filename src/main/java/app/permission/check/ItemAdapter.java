package app.permission.check;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter of the permission grid in the consent dialog: one cell per permission with its icon
 * (a drawable named by the item) over its text. A tap on a cell is posted to the handler with the
 * cell's position.
 */
public class ItemAdapter extends BaseAdapter {

    private final Context context;
    private final List<Item> items;
    private final Handler handler;

    public ItemAdapter(Context context, List<Item> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout cell;
        ImageView icon;
        TextView text;
        if (convertView instanceof LinearLayout) {
            cell = (LinearLayout) convertView;
            icon = (ImageView) cell.getChildAt(0);
            text = (TextView) cell.getChildAt(1);
        } else {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                    context.getResources().getDisplayMetrics());
            icon = new ImageView(context);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            cell.addView(text, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Item item = items.get(position);
        int iconId = context.getResources().getIdentifier(item.getIconName(), "drawable", context.getPackageName());
        if (iconId != 0) {
            icon.setImageResource(iconId);
        } else {
            icon.setImageDrawable(null);
        }
        text.setText(item.getText());
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.sendEmptyMessage(position);
                }
            }
        });
        return cell;
    }

    /**
     * One grid cell: the drawable name of its icon and its text.
     */
    public static class Item {
        private final String iconName;
        private final String text;

        public Item(String iconName, String text) {
            this.iconName = iconName;
            this.text = text;
        }

        public String getIconName() {
            return iconName;
        }

        public String getText() {
            return text;
        }
    }
}
