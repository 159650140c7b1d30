package com.zy.core.mvvm;

/**
 * Contract for binding a UI to a holder; detachUI must follow the UI's destruction.
 */
public interface UiAttachable<V> {
    /**
     * check if is UI attached
     */
    boolean isAttached();

    /**
     * attach UI reference
     */
    void attachUI(V ui);

    /**
     * when destroy view  ,should call this method
     */
    void detachUI();
}
