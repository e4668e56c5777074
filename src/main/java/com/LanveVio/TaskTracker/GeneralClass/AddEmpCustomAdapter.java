/*
 * Adapts a list of role Data items into dropdown or list rows, putting each role's name and
 * description into a custom row layout. Recycled rows are reused and only filled with new text, so
 * every row shows the item at its position.
 */
package com.LanveVio.TaskTracker.GeneralClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.GetRole.Data;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import lanvevio.TaskTracker.R;

public final class AddEmpCustomAdapter extends ArrayAdapter<Data> {
    public AddEmpCustomAdapter(Context context, ArrayList<Data> list) {
        // Resource id 0 is passed because getView inflates its own layout instead of using the
        // ArrayAdapter default.
        super(context, 0, list);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override // android.widget.ArrayAdapter
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Data data = getItem(position);
        // Inflates only when no recycled row is supplied; passing false leaves attaching the row
        // to the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_emp_adapter, parent, false);
        }
        TextView textView = convertView != null ? (TextView) convertView.findViewById(R.id.ttv) : null;
        TextView textView2 = convertView != null ? (TextView) convertView.findViewById(R.id.reason_tv) : null;
        if (textView != null) {
            textView.setText(data != null ? data.getRolename() : null);
        }
        if (textView2 != null) {
            textView2.setText(data != null ? data.getDescription() : null);
        }
        // getView must return a view, so a null row fails here.
        Intrinsics.checkNotNull(convertView);
        return convertView;
    }
}
