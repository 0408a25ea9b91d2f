/*
 * Shows the pending app upgrade from the Bugly Beta SDK and runs its download. The title and
 * feature text come from Beta.getUpgradeInfo(), and the start button calls Beta.startDownload(). A
 * registered DownloadListener moves the progress bar and passes each status change to updateBtn,
 * which picks the button label. The intent extra upgradeType is read once in onCreate and kept in
 * a field so onKeyDown can check it. When it is 2, the cancel button is hidden and the back key is
 * swallowed, so downloading is the only way forward.
 */
package com.renrerio.tiyo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.utils.MyUtils;

/**
 * APP升级界面
 */
public class UpgradeActivity extends AppCompatActivity {
    @BindView(R.id.rectProgressBar)
    QMUIProgressBar rectProgressBar;

    @BindView(R.id.start)
    Button start;   //开始下载/暂停下载/安装/继续下载
    @BindView(R.id.cancel)
    Button cancel;  //取消下载
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;


    private Unbinder mUnbinder;
    private int upgradeType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_upgrade);
        // Binding follows setContentView because the views are looked up in the inflated layout;
        // until then the bound fields are null and updateBtn below would fail.
        mUnbinder = ButterKnife.bind(UpgradeActivity.this);

        // Sets the first label from the task Beta already holds, so a download paused or finished
        // earlier offers continue or install rather than start.
        updateBtn(Beta.getStrategyTask());
        // Defaults to -1 when the intent carries no extra, which acts like every value other than
        // 2.
        upgradeType=getIntent().getIntExtra("upgradeType",-1);
        MyUtils.showLog("upgradeType=" + upgradeType);
        if(upgradeType == 2){    //强制更新
            cancel.setVisibility(View.GONE);
        }

        title.setText(Beta.getUpgradeInfo().title);
        content.setText(Beta.getUpgradeInfo().newFeature);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same call is made whatever the label reads; the returned task's status then
                // decides the new label.
                DownloadTask task=Beta.startDownload();
                updateBtn(task);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels and closes the screen; this is reachable only when upgradeType is not 2,
                // because that case hides the button.
                Beta.cancelDownload();
                finish();
            }
        });
        // Integer arithmetic truncates, so a value of 2 out of a max of 3 shows 66%.
        rectProgressBar.setQMUIProgressBarTextGenerator((progressBar, value, maxValue) -> value * 100 / maxValue + "%");//默认外置百分比
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask task) {
                MyUtils.showLog("task.getSavedLength()=" + (double) task.getSavedLength());
                MyUtils.showLog("task.getTotalLength()=" + (double) task.getTotalLength());
                MyUtils.showLog("task.getTotalLength()/task.getTotalLength()=" + task.getSavedLength() /(double) task.getTotalLength());
                // Dividing as doubles keeps the fraction integer division would drop: 512 of 2048
                // bytes gives 0.25 * 100 = 25, and the cast below cuts 33.9 down to 33.
                double progress=(double) task.getSavedLength() /(double) task.getTotalLength() *100;
                rectProgressBar.setProgress((int) progress);
            }

            @Override
            public void onCompleted(DownloadTask task) {
                updateBtn(task);
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMessage) {
                updateBtn(task);
                // Set after updateBtn because a FAILED status makes updateBtn write the start
                // label, which this failure text has to replace.
                start.setText("下载失败");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截 返回键
        if(keyCode==KeyEvent.KEYCODE_BACK  && event.getAction() == KeyEvent.ACTION_DOWN){
            // 强制更新强制拦截物理键 返回
            if (upgradeType == 2){
                // Consuming the back press keeps the activity open while upgradeType is 2.
                return true;
            }
        }
        // Other keys, and back when upgradeType is not 2, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null covers an onCreate that ended before binding, and Unbinder.EMPTY is skipped because
        // it holds nothing to release.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        // Stops the listener registered in onCreate, which writes into this activity's views, from
        // getting further callbacks.
        Beta.unregisterDownloadListener();
    }

    /**
     * Statuses not listed leave the button text unchanged; INIT, DELETED and FAILED all offer a
     * fresh start.
     */
    public void updateBtn(DownloadTask task) {
        switch (task.getStatus()) {
            case DownloadTask.INIT:
            case DownloadTask.DELETED:
            case DownloadTask.FAILED:
                start.setText("开始下载");
                break;
            case DownloadTask.COMPLETE:
                start.setText("安装");
                break;
            case DownloadTask.DOWNLOADING:
                start.setText("暂停");
                break;
            case DownloadTask.PAUSED:
                start.setText("继续下载");
                break;
        }
    }
}
