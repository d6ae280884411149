/*
 * Builds Drawable objects in code for view backgrounds: rounded GradientDrawables with a stroke
 * and fill, two-state StateListDrawables, plain ColorDrawables and a two-color linear gradient.
 * Depending on the overload, colors arrive as strings parsed with Color.parseColor, as color
 * resource ids resolved through the context from BaseApplicationLike, or as ready ARGB ints. The
 * selector builders make one GradientDrawable per state through the single-drawable builders and
 * register the pressed state first. Every call returns a new drawable, so results share no state.
 */
package com.prisalin.commonsdk.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.prisalin.ruyigou.BaseApplicationLike;

/**
 * Desc     ：动态添加背景的工具包
 */
public class BackGroundUtils {

    /**
     * 动态设置GradientDrawable,宽度默认1
     * @param radius 圆角,像素
     * @param stroke_color 描边颜色
     * @param  bg_color 背景颜色
     */
    public static GradientDrawable setBackgroupForDynamic(int radius,String stroke_color,String bg_color){
        // Delegates with a stroke width of 1 pixel; the radius is also in pixels.
        return setBackgroupForDynamic(radius, stroke_color, bg_color,1);
    }
    /**
     * 动态设置GradientDrawable,
     * @param radius 圆角
     * @param stroke_color 描边颜色
     * @param  bg_color 背景颜色
     * @param  stroke_width 描边宽度,像素
     */
    public static GradientDrawable setBackgroupForDynamic(int radius,String stroke_color,String bg_color, int stroke_width){

        // Both color strings go through Color.parseColor, which accepts forms such as "#RRGGBB" or
        // "#AARRGGBB" and throws IllegalArgumentException on a string it cannot read, so nothing
        // is returned in that case.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        //设置描边的宽度，和颜色值
        int stroke_color_int = Color.parseColor(stroke_color);
        int bg_color_int = Color.parseColor(bg_color);
        drawable.setStroke(stroke_width, stroke_color_int);

        //设置背景
        drawable.setColor(bg_color_int);

        return drawable;
    }


    /**
     * 动态设置GradientDrawable,
     * @param radius 圆角
     * @param stroke_color 描边颜色
     * @param  bg_color 背景颜色
     * @param  stroke_width 描边宽度,dp
     */
    public static GradientDrawable setBackgroupForDynamicForResource(int radius, int stroke_color, int bg_color,int stroke_width){

        // Colors here are color resource ids resolved with the application-wide context from
        // BaseApplicationLike; only the stroke width is converted from dp, and the corner radius
        // stays in pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        //设置描边的宽度，和颜色值
        int stroke_color_int = BaseApplicationLike.getContext().getResources().getColor(stroke_color);
        int bg_color_int = BaseApplicationLike.getContext().getResources().getColor(bg_color);
        // setStroke takes pixels, so the dp width goes through AndroidUtil.dip2px first.
        drawable.setStroke(AndroidUtil.dip2px(BaseApplicationLike.getContext(),stroke_width), stroke_color_int);

        //设置背景
        drawable.setColor(bg_color_int);

        return drawable;
    }



    /**
     * 动态设置GradientDrawable,
     * @param radius 圆角,像素
     * @param stroke_color 描边颜色
     * @param  bg_color 背景颜色
     */
    public static GradientDrawable setBackgroupForDynamicForResource(int radius, int stroke_color, int bg_color){
        // Defaults the stroke to 1 dp; the radius stays in pixels.
        return setBackgroupForDynamicForResource(radius, stroke_color, bg_color,1);
    }

    /**
     * 动态设置GradientDrawable,
     * @param radius 圆角
     * @param stroke_color 描边颜色
     * @param  bg_color 背景颜色
     */
    public static GradientDrawable setBackgroupForDynamic(int radius, int stroke_color, int bg_color){
        // Takes resolved ARGB color ints, not resource ids, and delegates with a 1 pixel stroke; a
        // resource id passed here would be used as the color value itself.
        return setBackgroupForDynamic(radius, stroke_color, bg_color,1);
    }
    /**
     * 动态设置GradientDrawable,
     * @param radius 圆角
     * @param stroke_color 描边颜色
     * @param  bg_color 背景颜色
     * @param  width 描边宽度
     */
    public static GradientDrawable setBackgroupForDynamic(int radius,int stroke_color,int bg_color,int width){

        // No parsing or resource lookup happens here, so callers that already hold color values,
        // including the resource-based selector builders, end up here.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        //设置描边的宽度，和颜色值
        drawable.setStroke(width,stroke_color);
        //设置背景
        drawable.setColor(bg_color);

        return drawable;
    }

    /**
     * 动态设置背景选择器 圆角
     */
    public static StateListDrawable setSelectorForDynamic(int radius,int normal_color,int press_color){

        // Each color resource is resolved and used for both stroke and fill, so the 1 pixel border
        // blends into the background; the call lands in the int-color overload with width 1.
        GradientDrawable normalGradientDrawable= setBackgroupForDynamic(radius,BaseApplicationLike.getContext().getResources().getColor(normal_color),BaseApplicationLike.getContext().getResources().getColor(normal_color));
        //按下时的背景图片
        GradientDrawable pressedGradientDrawable = setBackgroupForDynamic(radius, BaseApplicationLike.getContext().getResources().getColor(press_color),BaseApplicationLike.getContext().getResources().getColor(press_color));
        // A StateListDrawable uses the first entry whose states all match, and an empty set
        // matches every state. Pressed view: its states include state_pressed, so the first entry
        // wins. Released view: the first entry fails and the empty set matches.
        StateListDrawable bg = new StateListDrawable();
        //注意该处的顺序，只要有一个状态与之相配，背景就会被换掉
        //所以不要把大范围放在前面了，如果都不设置的话，则没有任何变化
        bg.addState(new int[]{android.R.attr.state_pressed}, pressedGradientDrawable);
        bg.addState(new int[]{}, normalGradientDrawable);
        return bg;
    }


    /**
     * 动态设置背景选择器
     */
    public static StateListDrawable setSelectorForDynamic(int radius,int normal_color,int normal_color_stroke, int press_color,int press_color_stoke){
        return setSelectorForDynamic(radius,normal_color,normal_color_stroke,press_color,press_color_stoke,1);

    }
    /**
     * 动态设置背景选择器
     */
    public static StateListDrawable setSelectorForDynamic(int radius,int normal_color,int normal_color_stroke, int press_color,int press_color_stoke,int stroke_with){

        // setBackgroupForDynamic takes the stroke color before the fill color, so the resolved
        // stroke resource is passed second and the fill third; both states share the radius and
        // stroke width.
        GradientDrawable normalGradientDrawable= setBackgroupForDynamic(radius,BaseApplicationLike.getContext().getResources().getColor(normal_color_stroke),BaseApplicationLike.getContext().getResources().getColor(normal_color),stroke_with);
        //按下时的背景图片
        GradientDrawable pressedGradientDrawable = setBackgroupForDynamic(radius, BaseApplicationLike.getContext().getResources().getColor(press_color_stoke), BaseApplicationLike.getContext().getResources().getColor(press_color), stroke_with);
        StateListDrawable bg = new StateListDrawable();
        //注意该处的顺序，只要有一个状态与之相配，背景就会被换掉
        //所以不要把大范围放在前面了，如果都不设置的话，则没有任何变化
        bg.addState(new int[]{android.R.attr.state_pressed}, pressedGradientDrawable);
        bg.addState(new int[]{}, normalGradientDrawable);
        return bg;
    }


    /**
     * 动态设置背景选择器
     */
    public static StateListDrawable setSelectorForDynamic(int radius,String normal_color,String press_color){
        // Each string serves as both stroke and fill; an unreadable string makes Color.parseColor
        // throw before any StateListDrawable is made.
        GradientDrawable normalGradientDrawable= setBackgroupForDynamic(radius,normal_color,normal_color);
        //按下时的背景图片
        GradientDrawable pressedGradientDrawable = setBackgroupForDynamic(radius, press_color, press_color);
        StateListDrawable bg = new StateListDrawable();
        //注意该处的顺序，只要有一个状态与之相配，背景就会被换掉
        //所以不要把大范围放在前面了，如果都不设置的话，则没有任何变化
        bg.addState(new int[]{android.R.attr.state_pressed}, pressedGradientDrawable);
        bg.addState(new int[]{}, normalGradientDrawable);
        return bg;
    }

    /**
     * 动态设置背景选择器
     */
    public static StateListDrawable setSelectorForDynamic(int radius,String normal_color, String normal_color_stroke, String press_color, String press_color_stroke){
        // Stroke strings go ahead of fill strings to match the string builder's parameter order.
        GradientDrawable normalGradientDrawable= setBackgroupForDynamic(radius,normal_color_stroke,normal_color);
        //按下时的背景图片
        GradientDrawable pressedGradientDrawable = setBackgroupForDynamic(radius, press_color_stroke, press_color);
        StateListDrawable bg = new StateListDrawable();
        //注意该处的顺序，只要有一个状态与之相配，背景就会被换掉
        //所以不要把大范围放在前面了，如果都不设置的话，则没有任何变化
        bg.addState(new int[]{android.R.attr.state_pressed}, pressedGradientDrawable);
        bg.addState(new int[]{}, normalGradientDrawable);
        return bg;
    }

    /**
     * 设置背景色
     */
    public static ColorDrawable setBackgroupForColor(int color){
        // The argument is a color resource id; no corners or stroke are applied.
        return new ColorDrawable(BaseApplicationLike.getContext().getResources().getColor(color));
    }

    /**
     * 设置渐变,从右到左
     */
    public static GradientDrawable getLinearGradient(int grb_start,int grb_end) {
        GradientDrawable gd = new GradientDrawable();
        // RIGHT_LEFT puts the first array color at the right edge fading to the second at the
        // left, so grb_start appears on the right.
        gd.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);//方向
        gd.setColors(new int[]{grb_start, grb_end});//渐变的起始颜色，和终点颜色；
        return gd;
    }


    /**
     * 动态设置GradientDrawable,
     * @param radius 圆角
     * @param stroke_color 描边颜色
     * @param  bg_color 背景颜色
     * @param  stroke_width 描边宽度,dp
     */
    public static GradientDrawable setBackgroupForDynamicForResource(float radius[], int stroke_color, int bg_color,int stroke_width){

        GradientDrawable drawable = new GradientDrawable();
        // The array must hold at least eight pixel values, an x and y radius per corner in the
        // order top-left, top-right, bottom-right, bottom-left; for example {r,r,r,r,0,0,0,0}
        // rounds only the top corners.
        drawable.setCornerRadii(radius);
        //设置描边的宽度，和颜色值
        int stroke_color_int = BaseApplicationLike.getContext().getResources().getColor(stroke_color);
        int bg_color_int = BaseApplicationLike.getContext().getResources().getColor(bg_color);
        drawable.setStroke(AndroidUtil.dip2px(BaseApplicationLike.getContext(),stroke_width), stroke_color_int);

        //设置背景
        drawable.setColor(bg_color_int);

        return drawable;
    }
}
