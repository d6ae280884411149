/*
 * Base ViewHolder that keeps its bound data in a string-keyed map under "bean", "position" and
 * "list"; the setters return the holder so an adapter can chain setBean(...).setPosition(...)
 * before calling setData.
 */
package com.umeng.biz_search.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class VBaseItemHolder extends RecyclerView.ViewHolder {
    protected Context context;
    protected Gson gson;
    /**
     * Package-private and also exposed through getMap, so any key written there is visible to the
     * typed getters.
     */
    Map<String, Object> map = new HashMap<>();

    public VBaseItemHolder(View itemView, Context context) {
        super(itemView);
        this.gson = new Gson();
        this.context = context;
    }

    public abstract void setData(Object obj);

    public VBaseItemHolder setBean(Object o) {
        this.map.put("bean", o);
        return this;
    }

    public Object getBean() {
        return this.map.get("bean");
    }

    public VBaseItemHolder setPosition(int position) {
        this.map.put("position", position);
        return this;
    }

    /**
     * Unboxes the stored Integer, so it throws a NullPointerException when setPosition has not
     * been called on this holder.
     */
    public int getMapPosition() {
        return ((Integer) this.map.get("position")).intValue();
    }

    public VBaseItemHolder setList(List list) {
        this.map.put("list", list);
        return this;
    }

    public Object getList() {
        return this.map.get("list");
    }

    public Map<String, Object> getMap() {
        return this.map;
    }
}
