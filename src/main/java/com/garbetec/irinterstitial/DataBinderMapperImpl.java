/*
 * Supplies the data binding mapper for a module with no bound layouts of its own: a() returns just
 * the base-adapters library mapper, while b() and c() end in null for every input.
 */
package com.garbetec.irinterstitial;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.y01;

public class DataBinderMapperImpl extends y01 {
  /**
   * Built empty, so get() returns SparseIntArray's default of 0 for any id, and neither tag check
   * in b() or c() can ever fire.
   */
  public static final SparseIntArray emptyLayoutIds = new SparseIntArray(0);
  @Override
  public final List<DataBinderMapper> a() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
    if(emptyLayoutIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(DataBindingComponent component, View[] view, int layoutId) {
    if(view.length == 0) {
      return null;
    }
    if(emptyLayoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
