/*
 * Binds activity cards with a title, a start–end date range, a cover image and a state label.
 * Tapping a card opens the activity page through the "/home/webview" route. ButterKnife rebinds
 * the view fields to each row in convert.
 */
package com.renrerio.tiyo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.HuoDongDTO;

import java.util.List;

public class HuoDongAdapter extends BaseQuickAdapter<HuoDongDTO, BaseViewHolder> {

    private Context context;

    public HuoDongAdapter(List<HuoDongDTO> beanList, Context context) {
        super(R.layout.item_huodong, beanList);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.type)
    TextView type;


    @Override
    protected void convert(BaseViewHolder helper, HuoDongDTO item) {

        ButterKnife.bind(this, helper.itemView);
        title.setText(item.getActivityTitle());
        // The range is shown only when both dates are present. If either one is empty, the time
        // line is left blank instead of showing a lone dash.
        if (TextUtils.isEmpty(item.getStartDate())||TextUtils.isEmpty(item.getEndDate())){
            time.setText("");
        }else {
            time.setText(item.getStartDate() + "-" + item.getEndDate());
        }

        MyUtils.getZhanWeiTu(context, item.getActivityImge(), iv, 1);

        MyUtils.throttleClick(helper.itemView, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The url passed is relative, with no scheme or host, and carries the activity id
                // as a query parameter.
                ARouter.getInstance()
                        .build("/home/webview")
                        .withString("url", "tiyo/activity?id=" + item.getActivityId())
                        .navigation();

            }
        });


        // Maps state codes "0", "1" and "2" to not started, in progress and ended; any other code
        // blanks the label. A null state would throw, because switching on a String calls its
        // hashCode.
        switch (item.getActivityState()) {
            case "0":
                type.setText("未开始");
                break;
            case "1":
                type.setText("进行中");
                break;
            case "2":
                type.setText("已结束");
                break;
            default:
                type.setText("");
                break;

        }


    }


}
