/*
 * Contract for clearing, bulk-adding, removing and reading back an adapter's list.
 */
package com.teltetia.ui.adapter.Interface;

import java.util.List;

public interface AdapterInterface {
    void clear() ;

    void addAll(List cols) ;
    void remove(int position);
    void remove(Object elem);

    List getsArrayList() ;
}
