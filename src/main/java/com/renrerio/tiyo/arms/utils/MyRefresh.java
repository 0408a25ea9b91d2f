/*
 * Applies one page of results to a BaseQuickAdapter and its view, and all of this happens in the
 * constructor call. Page 1 replaces the adapter data and reports the empty state; later pages are
 * appended. A page counts as the last one only when pageNumber equals totalpage.
 */
package com.renrerio.tiyo.arms.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrerio.tiyo.arms.base.BaseContract;

import java.util.ArrayList;
import java.util.List;

public class MyRefresh<T> {
    private List<T> dto;
    private BaseQuickAdapter adapter;
    private BaseContract.View mView;
    private int totalpage;
    private int pageNumber;

    public MyRefresh(List<T> dto, BaseQuickAdapter adapter, BaseContract.View mView, int pageNumber, int totalpage) {
        this.adapter = adapter;
        this.mView = mView;
        this.pageNumber = pageNumber;
        this.totalpage = totalpage;
        // A null page becomes an empty list, so page 1 still reaches listEmpty(true).
        this.dto = dto == null ? new ArrayList<T>() : dto;
        ref();

    }

    private void ref() {

        if (pageNumber == 1) {
            mView.refreshComplete();
            adapter.setNewData(dto);
            mView.listEmpty(dto.isEmpty());
            // For example, pageNumber 1 with totalpage 1 gives noMore(true), but totalpage 0 gives
            // noMore(false) because 1 != 0.
            if (pageNumber == totalpage) {
                mView.noMore(true);
            } else {
                mView.noMore(false);
            }
        } else {
            // Later pages only append and signal loadMoreComplete; the empty state and refresh
            // state are left alone.
            adapter.addData(dto);
            if (pageNumber == totalpage) {
                mView.loadMoreComplete(true);
            } else {
                mView.loadMoreComplete(false);
            }
        }

    }
}
