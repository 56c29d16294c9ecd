// Stand-in for Guava's com.google.common.util.concurrent.ListenableFuture (guava is not on
// the classpath here): a Future that runs listeners when it completes.
// ProcessCameraProvider.getInstance returns one.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
  /** Runs the listener on the executor once this future is done (at once if it already is). */
  void addListener(Runnable listener, Executor executor);
}
