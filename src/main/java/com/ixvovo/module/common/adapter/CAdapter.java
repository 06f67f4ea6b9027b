package com.ixvovo.module.common.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.module.common.R;
import com.ixvovo.module.common.bean.CountryBean;
import com.ixvovo.module.common.bean.PyEntity;
import com.ixvovo.module.common.utils.ShareUtils;

import java.util.List;

/**
 * Country picker list. PyAdapter calls separate create and bind hooks for letter header rows and
 * country rows.
 */
public class CAdapter extends PyAdapter<RecyclerView.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Activity activity;

    public CAdapter(List<? extends PyEntity> datas, Activity activity,OnItemClickListener onItemClickListener) {
        super(datas);
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateLetterHolder(ViewGroup parent, int viewType) {
        return new LetterHolder(activity.getLayoutInflater().inflate(R.layout.item_letter, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CountryHolder(activity.getLayoutInflater().inflate(R.layout.item_country_large_padding,  parent, false));
    }

    /**
     * Every non-letter entry must be a CountryBean and every holder a CountryHolder, or these
     * casts throw ClassCastException.
     */
    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder,final PyEntity data, int position) {

        ((CountryHolder) holder).tvName.setText(((CountryBean) data).name);
        ((CountryHolder) holder).tvCode.setText("+"+((CountryBean) data).code);
        // Taps do nothing when no listener was passed in; nothing is stored then.
        holder.itemView.setOnClickListener(view -> {
            if(onItemClickListener!=null){
                // Saves the bare digits without the shown "+" under "PHONE_AREA_CODE" before the
                // listener hears the same string.
                ShareUtils.putString(activity,"PHONE_AREA_CODE",String.valueOf(((CountryBean) data).code));
                onItemClickListener.onClickListener(String.valueOf(((CountryBean) data).code));
            }
        });
    }

    @Override
    public void onBindLetterHolder(RecyclerView.ViewHolder holder, PyAdapter.LetterEntity data, int position) {
        ((LetterHolder) holder).textView.setText(data.letter.toUpperCase());
    }

    class LetterHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public LetterHolder(View itemView) {
            super(itemView);
            // The root of item_letter must itself be a TextView, or this cast fails.
            textView = (TextView) itemView;
        }
    }

    class CountryHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvCode;

        public CountryHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCode = itemView.findViewById(R.id.tv_code);
        }
    }
    public interface OnItemClickListener {
        void onClickListener(String code);
    }
}
