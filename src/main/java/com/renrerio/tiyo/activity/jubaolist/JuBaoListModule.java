/*
 * Supplies this screen's bindings. It hands out the view passed in at construction, exposes the
 * concrete model as the contract type, and builds the adapter with a fixed list of labels.
 */
package com.renrerio.tiyo.activity.jubaolist;

import com.jess.arms.di.scope.ActivityScope;
import com.renrerio.tiyo.adapter.JuBaoAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class JuBaoListModule {
    /**
     * Kept from construction and returned unchanged, so every consumer of the view contract
     * receives this exact object.
     */
    private JuBaoListContract.View view;

    /**
     * 构建JuBaoListModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public JuBaoListModule(JuBaoListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    JuBaoListContract.View provideJuBaoListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    JuBaoListContract.Model provideJuBaoListModel(JuBaoListModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    JuBaoAdapter provideJuBaoAdapter() {
        // The nine labels are added in a fixed sequence, and the adapter receives them in that
        // sequence.
        List<String> datas = new ArrayList<>();
        datas.add("发布不当内容对我或他人造成骚扰");
        datas.add("造谣传谣、存在欺诈骗钱等行为");
        datas.add("冒充他人或盗用他人照片和视频");
        datas.add("垃圾广告、售卖假货等");
        datas.add("用户存在侵犯行为");
        datas.add("违法犯罪");
        datas.add("政治敏感");
        datas.add("色情低俗");
        datas.add("其他");
        return new JuBaoAdapter(datas);
    }
}
