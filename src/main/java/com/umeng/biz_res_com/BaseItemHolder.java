/*
 * Abstract RecyclerView holder that keeps a Context and a Gson for subclasses, which must
 * implement setData. A string-keyed map carries an optional bean, position and list through
 * chained setters and their matching getters.
 */
package com.umeng.biz_res_com;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseItemHolder extends RecyclerView.ViewHolder {
    protected Gson gson=new Gson();
    protected Context context;
    /**
     * Keys in use are "bean", "position" and "list"; getMap hands out this same map.
     */
    Map<String,Object> map =new HashMap<String,Object>();
    public BaseItemHolder(View itemView,Context context) {
        super(itemView);
        this.context=context;
    }
    public abstract void    setData(Object object);

    public BaseItemHolder setBean(Object bean){
        map.put("bean",bean);
        return this;
    }
    public Object getBean(){
        return map.get("bean");
    }
    public BaseItemHolder setPosition(int position){
        map.put("position",position);
        return this;
    }
    public int getMapPosition(){
        // The stored value is unboxed, so calling this before setPosition throws a
        // NullPointerException.
        return (int)map.get("position");
    }

    public  BaseItemHolder  setList(List list){
        map.put("list",list);
        return this;
    }
    public  Object getList(){
        return map.get("list");
    }

    public Map<String,Object> getMap(){
        return map;
    }
}
