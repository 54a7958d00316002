/*
 * Shows each formula's name in a list row and, on a tap, opens Fav_webview with that formula's
 * name, URL and favourite flag as intent extras. The list and context sit in static fields so the
 * static view holder's click listener can reach them; each new adapter overwrites both for every
 * existing holder.
 */
package com.lannevo.mathformula.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevo.mathformula.Activity.Fav_webview;
import com.lannevo.mathformula.Model.formula;
import com.lannevo.mathformula.R;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.myViewHolder> {

    /**
     * Static so the static holder class can read it without an adapter instance; any later
     * constructor call replaces it for all rows.
     */
    public static List<formula> formulas;
    public static Context mContext;


    public RecyclerAdapter(List<formula> formulas, Context mContext) {
        RecyclerAdapter.formulas = formulas;
        RecyclerAdapter.mContext = mContext;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {

        holder.data_nm.setText(formulas.get(position).getFormula());
    }

    @Override
    public int getItemCount() {
        return formulas.size();
    }

    public static class myViewHolder extends RecyclerView.ViewHolder {
        private TextView data_nm;

        public myViewHolder(View itemView) {
            super(itemView);

            // R.id.txt must exist in single_row, otherwise data_nm is null and setting the
            // listener below throws.
            data_nm = itemView.findViewById(R.id.txt);

            data_nm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int curposition = getAdapterPosition();
                    Log.e("Test", "Name clicked : " + getAdapterPosition());
                    // No position while the row is laid out or removed: the tap is ignored.
                    if (curposition == RecyclerView.NO_POSITION)
                        return;

                    formula f = formulas.get(curposition);

                    Intent it = new Intent(mContext, Fav_webview.class);
                    // Needed because mContext may be a non-activity context, which cannot start an
                    // activity outside a new task.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // These three keys are what the receiving activity must read; renaming one
                    // here alone drops that value.
                    it.putExtra("formula", f.getFormula());
                    it.putExtra("formula_url", f.getUrl());
                    it.putExtra("formula_isfav", f.getIs_fav());

                    mContext.startActivity(it);

                }

            });

        }
    }
}
