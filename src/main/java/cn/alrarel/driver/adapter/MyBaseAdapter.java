package cn.alrarel.driver.adapter;

import android.content.Context;

import java.util.List;

/**
 * The driver adapters' base: the same as the carrier's MyBaseAdapter (rows, context, inflater and
 * createView), named in this package for the adapters beside it.
 */
public abstract class MyBaseAdapter<T> extends cn.alrarel.carrier.adapter.MyBaseAdapter<T> {

    public MyBaseAdapter(List<T> list, Context context) {
        super(list, context);
    }
}
