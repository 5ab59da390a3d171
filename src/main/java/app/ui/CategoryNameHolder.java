/*
 * Caches a list row's category-name TextView so binding code can set the name without looking the
 * view up again.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import live.onlyp.fpgop.R;

public class CategoryNameHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;

    public CategoryNameHolder(final View rowView) {
        super(rowView);
        this.nameText = rowView.findViewById(R.id.categoryName);
    }
}
