package com.pellarex.baselibrary.base.wheelview;

/**
 * This is Description: 滑动时监听
 */
public interface WheelViewOnSelectdChangeListener {

    /**
     * Fires while scrolling with the wheel's tag, position and data object.
     */
    void onSelectedChange(int wheelViewTag, int selectPosition, Object selectObj);

    /**
     * 滑动结束时回调，参数为 data 集合中对象
     */
    void onSelected(Object selectObjFirst, Object selectObjSecond, Object selectObjThird);
}
