/*
 * Non-cancellable dialog with two buttons and up to three preview images taken from a JSON string.
 * setData parses the string with Gson into ExpressDiscountWebActivity.NewUserBean and loads the
 * first one to three list entries, with rounded corners, into fixed slots, hiding the slots it
 * does not use. The btn_leave button closes the dialog and finishes the activity that AppManager
 * reports as current. The btn_go button only closes the dialog.
 */
package com.umeng.biz_res_com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.umeng.biz_res_com.ExpressDiscountWebActivity;
import com.umeng.biz_res_com.R;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

import java.util.List;

public class WaitConfirmDialog extends Dialog {

    ConstraintLayout cl_dlg_parent, cl_dlg_content;

    Button tv_close, tv_search;

    private final ImageView ivOne;
    private final ImageView ivTwo;
    private final ImageView ivThree;
    private final ConstraintLayout mConsThree;
    private final ConstraintLayout mConsOne;
    private final ConstraintLayout mConsTwo;
    private final RequestOptions mOptions;
    private Context mContext;



    public WaitConfirmDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.biz_dlg_wait_confirm);

        Window window = getWindow();
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        mContext = context;
        tv_close = findViewById(R.id.btn_leave);
        tv_search = findViewById(R.id.btn_go);
        ivOne = findViewById(R.id.iv_one);
        ivTwo = findViewById(R.id.iv_two);
        ivThree = findViewById(R.id.iv_three);
        ImageView  iv_bg = findViewById(R.id.iv_bg);
        mConsThree = findViewById(R.id.cons_three);
        mConsOne = findViewById(R.id.cons_one);
        mConsTwo = findViewById(R.id.cons_two);


        // With both outside touch and back disabled, the two buttons are the only way to close the
        // dialog.
        this.setCanceledOnTouchOutside(false);

        setCancelable(false);
        initData();
        initListener();

        // Every preview gets the same rounded-corner transform, using 5dp converted to pixels and
        // flagged for all four corners. mOptions is assigned at the end of the constructor, and
        // setData can only run after construction, so mOptions is always ready there.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, BannerUtils.dp2px(5));
        transform.setNeedCorner(true, true, true, true);
        mOptions = new RequestOptions().transform(transform);





    }

    private void initListener() {


        tv_close.setOnClickListener(v -> {
            // Dismiss runs before finish so the dialog is closed before its host activity goes
            // away.
            dismiss();
            AppManager.getAppManager().currentActivity().finish();
        });

        tv_search.setOnClickListener(v -> dismiss());
    }


    void initData() {


    }

    /**
     * Cases: an empty or null string, a null bean, or a null or empty list hides all three slots.
     * One entry fills the first slot, two entries fill the first two, and three or more fill all
     * three, ignoring entries past the third. INVISIBLE keeps each hidden slot's space, so the
     * shown images keep their positions. Malformed JSON makes Gson throw instead of hiding the
     * slots.
     */
    public void setData(String  str) {
        if (!TextUtils.isEmpty(str)) {
            ExpressDiscountWebActivity.NewUserBean newUserBean = new Gson().fromJson(str, ExpressDiscountWebActivity.NewUserBean.class);
            if (newUserBean != null) {
                if (newUserBean.getList() != null && newUserBean.getList().size() > 0 ) {
                    List<String> list = newUserBean.getList();
                    // For example, a list of two URLs loads them into ivOne and ivTwo, shows
                    // cons_one and cons_two, and hides cons_three.
                    if (list.size() == 1){
                        Glide.with(mContext).load(list.get(0)).apply(mOptions).into(ivOne);
                        mConsOne.setVisibility(View.VISIBLE);
                        mConsTwo.setVisibility(View.INVISIBLE);
                        mConsThree.setVisibility(View.INVISIBLE);
                    }else if (list.size() == 2){
                        Glide.with(mContext).load(list.get(0)).apply(mOptions).into(ivOne);
                        Glide.with(mContext).load(list.get(1)).apply(mOptions).into(ivTwo);
                        mConsOne.setVisibility(View.VISIBLE);
                        mConsTwo.setVisibility(View.VISIBLE);
                        mConsThree.setVisibility(View.INVISIBLE);
                    }else {
                        Glide.with(mContext).load(list.get(0)).apply(mOptions).into(ivOne);
                        Glide.with(mContext).load(list.get(1)).apply(mOptions).into(ivTwo);
                        Glide.with(mContext).load(list.get(2)).apply(mOptions).into(ivThree);
                        mConsOne.setVisibility(View.VISIBLE);
                        mConsTwo.setVisibility(View.VISIBLE);
                        mConsThree.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A bean whose list is missing or empty hides every slot, the same as an empty
                    // string.
                    mConsOne.setVisibility(View.INVISIBLE);
                    mConsTwo.setVisibility(View.INVISIBLE);
                    mConsThree.setVisibility(View.INVISIBLE);
                }
            } else {
                mConsOne.setVisibility(View.INVISIBLE);
                mConsTwo.setVisibility(View.INVISIBLE);
                mConsThree.setVisibility(View.INVISIBLE);
            }


        } else {
            mConsOne.setVisibility(View.INVISIBLE);
            mConsTwo.setVisibility(View.INVISIBLE);
            mConsThree.setVisibility(View.INVISIBLE);
        }
    }

}
