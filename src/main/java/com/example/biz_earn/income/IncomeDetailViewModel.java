/*
 * Holds state shared by the whole income screen: the month filter, the income total per category,
 * and the footer button that follows the selected tab. getYearList and getYearMonthList build the
 * picker rows. onOptionsSelect turns a pick into a "yyyy-MM" string, or "" for all, in
 * chooseFormatData and a label in chooseDataContent. When the label changes it reloads the totals
 * through getTotalIncomeDetail. The list fragments observe chooseFormatData to reload their own
 * lists. onPageSelectedCommand stores the tab index, which sets the button text and footer
 * visibility and decides where jump navigates.
 */
package com.example.biz_earn.income;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.interfaces.IPickerViewData;
import com.umeng.biz_res_com.bean.makemoney.response.UserAllIncomeResponse;
import com.prisalin.commonsdk.utils.RxUtil;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.http.ErrorParser;

public class IncomeDetailViewModel extends BaseViewModel {
    //初始化年和月,
    List<YearMonthWrap> yearList;
    List<List<YearMonthWrap>> yearMonthList;

    public IncomeDetailViewModel(@NonNull Application application) {
        super(application);
        // Read once, so "current month" stays fixed for the life of this view model. Calendar
        // months are zero-based, hence the +1.
        Calendar instance = Calendar.getInstance();
        mCurrentYear = instance.get(Calendar.YEAR);
        mCurrentMonth = instance.get(Calendar.MONTH) + 1;
    }

    /**
     * Sends the chosen month and fills the four total fields from the reply. Any failure shows a
     * message and resets all four to "0".
     */
    public void getTotalIncomeDetail() {
        HashMap<String, String> params = new HashMap<>();
        //收益日期 “2020-04”，"" 表示查询全部
        params.put("revenue", chooseFormatData.getValue());
        Disposable subscribe = LaShouGouApi.getMakeMoneyService().queryUserAllTypeIncome(params)
                .doOnNext(response -> {
                    // Runs on each reply before the thread switch; anything it throws ends in the
                    // error branch below.
                    response.validate(response);
                })
                .compose(RxUtil.io_main())
                .subscribe(response -> {
                    final UserAllIncomeResponse result = response.getData();
                    selfRebateValue.setValue(result.getSelfRebateValue());
                    fansRebateValue.setValue(result.getFansRebateValue());
                    taskRebateValue.setValue(result.getTaskRebateValue());
                    shareRebateValue.setValue(result.getShareRebateValue());
                }, throwable -> {
                    handThrowable(throwable);
                    // Zeros rather than keeping totals left over from a previously chosen month.
                    selfRebateValue.setValue("0");
                    fansRebateValue.setValue("0");
                    taskRebateValue.setValue("0");
                    shareRebateValue.setValue("0");
                });
        addSubscribe(subscribe);
    }


    private void handThrowable(Throwable throwable) {
        String errormsg = ErrorParser.parse(throwable);
        showMsg(errormsg);
    }

    /**
     * One picker entry. value is a year or month number, or ALL (-1) for the "all" row; type says
     * which column it belongs to. The picker shows content through getPickerViewText.
     */
    public static class YearMonthWrap implements IPickerViewData {
        public static final int ALL = -1;
        public static final int Year = 1;
        public static final int month = 2;
        String content;
        int value;
        int type;

        boolean isAll() {
            return value == ALL;
        }

        public YearMonthWrap(String content, int value, int type) {
            this.content = content;
            this.value = value;
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String getPickerViewText() {
            return content;
        }
    }

    public void onOptionsSelect(int options1, int options2, int options3) {
        YearMonthWrap yearWrap = yearList.get(options1);
        // options2 indexes the month list of the chosen year. The "all" row has a single
        // placeholder, so options2 is 0 there.
        YearMonthWrap monthWrap = yearMonthList.get(options1).get(options2);
        String temDataContent;
        if (yearWrap.isAll()) {
            temDataContent = "全部";
            chooseFormatData.setValue("");
        } else {
            // "本月" is used only when the pick matches the year and month captured in the
            // constructor. Any other month joins the year and month texts.
            if (mCurrentYear == yearWrap.getValue() && mCurrentMonth == monthWrap.getValue()) {
                temDataContent = "本月";
            } else {
                temDataContent = yearWrap.getContent() + monthWrap.getContent();
            }
            Calendar instance = Calendar.getInstance();
            // Day 1 is set explicitly. If the current day carried over, for example the 31st into
            // a 30-day month, the lenient Calendar would roll into the next month and format the
            // wrong month.
            instance.set(yearWrap.getValue(), monthWrap.getValue() - 1, 1);
            Date time = instance.getTime();
            // The pattern zero-pads the month, so month 3 of a year becomes yyyy-03.
            String date2String = TimeUtils.date2String(time, new SimpleDateFormat("yyyy-MM"));
            // Set before the label check, so the list fragments are notified even when the totals
            // are not reloaded; they compare the value themselves.
            chooseFormatData.setValue(date2String);
        }
        // Labels are unique per month, so an equal label means the same selection. The label
        // starts as "全部", so picking "all" first does not reload the totals.
        if (chooseDataContent.getValue().equals(temDataContent)) {
            return;
        }
        getTotalIncomeDetail();
        // postValue applies later on the main thread, so getValue right after this still returns
        // the old label.
        chooseDataContent.postValue(temDataContent);



    }


    /**
     * Starts at "全部" to match the "" initial filter.
     */
    public MutableLiveData<String> chooseDataContent = new MutableLiveData<>("全部");

    public MutableLiveData<String> chooseFormatData = new MutableLiveData<>("");


    /**
     * Either getter builds both lists on first call.
     */
    public List<YearMonthWrap> getYearList() {
        if (yearList != null) {
            return yearList;
        }
        initYearMonthList();
        return yearList;
    }


    private int mCurrentYear;
    private int mCurrentMonth;

    /**
     * Builds the "all" row with one placeholder month, then one row per year from the current year
     * down to 2020. The current year lists only months up to the current one, in descending order;
     * for example, if the current month is 5 its row holds 5月 to 1月. Older years hold 12月 to 1月.
     */
    private void initYearMonthList() {
        yearList = new ArrayList<>();
        yearMonthList = new ArrayList<>();
        int startYear = 2020;
        int endYear = mCurrentYear;

        yearList.add(new YearMonthWrap("全部", YearMonthWrap.ALL, YearMonthWrap.Year));
        ArrayList<YearMonthWrap> arrayList = new ArrayList<>();
        arrayList.add(new YearMonthWrap("", YearMonthWrap.ALL, YearMonthWrap.month));
        yearMonthList.add(arrayList);
        // If the current year were before 2020, only the "all" row would exist.
        for (int i = endYear; i >= startYear; i--) {
            yearList.add(new YearMonthWrap(i + "年", i, YearMonthWrap.Year));
            ArrayList<YearMonthWrap> monthArrayList = new ArrayList<>();

            if (i != mCurrentYear) {
                for (int j = 12; j >= 1; j--) {
                    final YearMonthWrap yearMonthWrap = new YearMonthWrap(j + "月", j, YearMonthWrap.month);
                    monthArrayList.add(yearMonthWrap);
                }
            } else {
                for (int j = mCurrentMonth; j >= 1; j--) {
                    final YearMonthWrap yearMonthWrap = new YearMonthWrap(j + "月", j, YearMonthWrap.month);
                    monthArrayList.add(yearMonthWrap);
                }
            }

            yearMonthList.add(monthArrayList);
        }


    }

    public List<List<YearMonthWrap>> getYearMonthList() {
        if (yearMonthList != null) {
            return yearMonthList;
        } else {
            initYearMonthList();
        }
        return yearMonthList;
    }

    //维度所在的原始收益字段
    public MutableLiveData<String> selfRebateValue = new MutableLiveData<>("0");
    public MutableLiveData<String> shareRebateValue = new MutableLiveData<>("0");
    public MutableLiveData<String> fansRebateValue = new MutableLiveData<>("0");
    public MutableLiveData<String> taskRebateValue = new MutableLiveData<>("0");

    public MutableLiveData<Boolean> footerVisible = new MutableLiveData<>(true);

    public ObservableField<String> buttonText = new ObservableField<>("查看订单明细");


    /**
     * A null position is ignored.
     */
    public BindingCommand onPageSelectedCommand = new BindingCommand(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer position) {
            if (position == null) {
                return;
            }
            onPageSelected(position);
        }
    });

    /**
     * Tabs 0 and 1 show the order-detail text, but only tab 0 shows the footer. Tab 2 shows the
     * fans-contribution text with the footer. Any other tab clears the text and hides the footer.
     */
    private void onPageSelected(int position) {
        selectPosition = position;
        if (position == 0) {
            buttonText.set("查看订单明细");
            footerVisible.setValue(true);
        } else if (position == 1) {
            buttonText.set("查看订单明细");
            footerVisible.setValue(false);
        } else if (position == 2) {
            buttonText.set("查看粉丝贡献");
            footerVisible.setValue(true);
        } else {
            buttonText.set("");
            footerVisible.setValue(false);
        }
    }

    /**
     * Starts at 0, matching the initial button text and visible footer.
     */
    int selectPosition = 0;

    public BindingCommand jump = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // Tab 2 opens the fans page. Every other index opens the order container, including
            // tabs whose footer is hidden.
            if (selectPosition != 2) {
                RouterUtils.startActivity("/order/container_activity");
            } else {
                RouterUtils.startActivity("/earn/myfans_activity");
            }

        }
    });
}
