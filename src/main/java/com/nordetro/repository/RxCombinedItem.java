package com.nordetro.repository;

/**
 * Helper class to emit either an item or an error through an Rx PublishSubject.
 */

public class RxCombinedItem<T> {
  /**
   * Exactly one of item and throwable is set, depending on which constructor was used; the other
   * stays null.
   */
  public T item;
  public Throwable throwable;

  public RxCombinedItem(T item) {
    this.item = item;
  }

  public RxCombinedItem(Throwable throwable) {
    this.throwable = throwable;
  }
}
