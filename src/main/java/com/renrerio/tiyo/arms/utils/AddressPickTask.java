/*
 * Loads the province, city and county list from an assets JSON file on a background thread, then
 * builds and shows an AddressPicker on the main thread. A loading dialog covers the load. The
 * activity is held weakly, and each step stops quietly if it has gone. An empty result calls
 * onAddressInitFailed on the callback instead of showing the picker. The setters and setCallback
 * must be called before execute(); strings passed to execute preselect the picker.
 */
package com.renrerio.tiyo.arms.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.renrerio.tiyo.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private Callback callback;
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";
    private boolean hideProvince = false;
    private boolean hideCounty = false;

    /**
     * Held weakly so the task does not keep a finished activity alive while it runs.
     */
    private WeakReference<Activity> activityReference;
    private QMUITipDialog myWaitingDialog;
    /**
     * Chooses the asset file: cityall.json when true, city.json otherwise.
     */
    private boolean haveAll;

    public AddressPickTask(Activity activity, boolean have) {
        activityReference = new WeakReference<>(activity);
        haveAll = have;
    }

    @SuppressWarnings("unused")
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    @SuppressWarnings("unused")
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Runs on the main thread before doInBackground; if the activity is already gone, no dialog is
     * shown.
     */
    @Override
    protected void onPreExecute() {
        Activity activity = activityReference.get();
        if (activity == null) {
            return;
        }
        myWaitingDialog = new QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在初始化数据...")
                .create();
        if (myWaitingDialog != null && !myWaitingDialog.isShowing()) {
            myWaitingDialog.show();
        }
    }

    @Override
    protected ArrayList<Province> doInBackground(String... args) {
        if(null!=args){
            // Arguments fill the selection in order. For example, execute("A", "B") sets province
            // "A" and city "B" and leaves county "". Zero or more than three arguments set
            // nothing.
            switch (args.length){
                case 1:
                    selectedProvince = args[0];
                    break;
                case 2:
                    selectedProvince = args[0];
                    selectedCity = args[1];
                    break;
                case 3:
                    selectedProvince = args[0];
                    selectedCity = args[1];
                    selectedCounty = args[2];
                    break;
                default:
                    break;
            }

        }
        ArrayList<Province> data = new ArrayList<>();
        try {
            Activity activity = activityReference.get();
            if (activity == null) {
                // An empty list here reaches onPostExecute, which treats it as a failed load.
                return data;
            }
            String json = ConvertUtils.toString(activity.getAssets().open(haveAll?"cityall.json":"city.json"));
            // fastjson maps the JSON array straight onto Province objects.
            data.addAll(JSON.parseArray(json, Province.class));

        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // The dialog is closed first, whatever the result.
        if (myWaitingDialog != null && myWaitingDialog.isShowing()) {
            myWaitingDialog.dismiss();
        }
        if (result.size() > 0) {
            Activity activity = activityReference.get();
            if (activity == null) {
                // If the activity has gone, the task ends without showing a picker and without
                // calling the callback.
                return;
            }
            AddressPicker picker = new AddressPicker(activity, result);
            picker.setCanceledOnTouchOutside(true);
            picker.setTopLineColor(ContextCompat.getColor(activityReference.get(),R.color.pick_color));
            picker.setSubmitTextColor(ContextCompat.getColor(activityReference.get(),R.color.pick_color));
            picker.setCancelTextColor(ContextCompat.getColor(activityReference.get(),R.color.pick_color));
            picker.setTitleTextColor(ContextCompat.getColor(activityReference.get(),R.color.pick_color));
            // Selected items use pick_color and unselected items use the fixed grey 0xFF999999.
            picker.setTextColor(ContextCompat.getColor(activityReference.get(),R.color.pick_color),0xFF999999);
            picker.setLabelTextColor(ContextCompat.getColor(activityReference.get(),R.color.pick_color));
            WheelView.DividerConfig config=new WheelView.DividerConfig();
            config.setColor(ContextCompat.getColor(activityReference.get(),R.color.pick_color));
            // The alpha of 140 is out of 255; the ratio of 0.125 sets how long each divider line
            // is.
            config.setAlpha(140);
            config.setRatio(0.125F);
            picker.setDividerConfig(config);
            picker.setLineSpaceMultiplier(2.2f);
            picker.setTextSize(15);
            picker.setTitleText("选择城市");
            picker.setContentPadding(10,8);
            picker.setUseWeight(true);
            picker.setHideProvince(hideProvince);
            picker.setHideCounty(hideCounty);
            // The weights add up to 1 in both cases: two columns at 1/3 and 2/3 when the county is
            // hidden, or three at 1/4, 3/8 and 3/8.
            if (hideCounty) {
                picker.setColumnWeight(1 / 3.0f, 2 / 3.0f);
            } else {
                picker.setColumnWeight(1 / 4.0f, 3 / 8.0f, 3 / 8.0f);
            }
            // Any empty selection falls back to a fixed default province, city or county name.
            picker.setSelectedItem(TextUtils.isEmpty(selectedProvince)?"安徽":selectedProvince,TextUtils.isEmpty(selectedCity)?"合肥":selectedCity,TextUtils.isEmpty(selectedCounty)?"瑶海":selectedCounty);
            // Callback extends OnAddressPickListener, so the same object receives both the picked
            // address and the failure notice.
            picker.setOnAddressPickListener(callback);
            picker.show();
            // The listener is set after show() and makes the cancel button only dismiss the
            // picker.
            picker.getCancelButton().setOnClickListener(v->{
                picker.dismiss();
            });
        } else {
            callback.onAddressInitFailed();
        }
    }

    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }
}
