/*
 * Fills a list with one row per picture-lesson step. Each row pairs a drawable from piclist with
 * the string at the same index of the con_01 array. The constructor reads that text array and the
 * value_s flag once. getView then uses the flag to decide whether each row's text is passed
 * through FontConversion.simpleToCompl before it is shown.
 */
package com.brivano.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivano.util.FontConversion;
import com.brivano.yogateach.R;

/**
 * 使用适配器作瑜珈的图片教学 *
 */
public class PicLessonsAdapter extends BaseAdapter {
    /**
     * The row count comes from this array's nine entries, so con_01 must hold at least nine
     * strings or getView fails with an index error.
     */
    public int []piclist={R.drawable.ql_01,R.drawable.ql_02,R.drawable.ql_03,R.drawable.ql_04,R.drawable.ql_05,R.drawable.ql_06,R.drawable.ql_07,R.drawable.ql_08,R.drawable.ql_09,};
    public String []conlist;
    public Context context;
    TextView content;
    ImageView pic;
    public LayoutInflater mInflater;
    public Handler handler;
    private String value;

    public PicLessonsAdapter(Context context) {
        this.context=context;
        conlist=context.getResources().getStringArray(R.array.con_01);
        value=context.getString(R.string.value_s);
    }
    @Override
    public int getCount() {
        return piclist.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so the content and
        // pic fields only ever point at the row built last.
        mInflater = LayoutInflater.from(context);
        convertView = mInflater.inflate(R.layout.list_pci_item, null);
        content = convertView.findViewById(R.id.content);
        pic = convertView.findViewById(R.id.pic);
        pic.setBackgroundResource(piclist[position]);
        if(value.endsWith("1")){
            content.setText(new FontConversion().simpleToCompl(conlist[position]));
        }else{
            content.setText(conlist[position]);
        }
        return convertView;
    }



}
