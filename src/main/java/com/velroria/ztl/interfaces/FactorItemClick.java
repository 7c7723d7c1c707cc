/*
 * Item click callbacks: one passes a DataBean, the other a group name, each with its position.
 */
package com.velroria.ztl.interfaces;

import com.velroria.ztl.Model.FactorEntity;

public interface FactorItemClick {
    void doItemIdClick(FactorEntity.DataBean angleBean, int pos);
    void doItemIdNoClick(String groupName, int pos);
}
