/*
 * Generic holder that returns a fixed value for each animation frame. b packs the frame data into
 * one reused LottieFrameInfo and passes it to a, which subclasses can override.
 */
package com.airbnb.lottie.x;

@SuppressWarnings("unused")
public class c<T> {
  protected T b;
  private final com.airbnb.lottie.value.LottieFrameInfo<T> a = new com.airbnb.lottie.value.LottieFrameInfo<>();

  public c() {
    b = null;
  }

  public c(T value) { this.b = value; }

  public T a(com.airbnb.lottie.value.LottieFrameInfo<T> currentEvaluator) {
    return b;
  }

  public final T b(float start, float end, T startValue, T endValue, float progress1, float progress2, float progress3) {
    // One frame-info object serves every call, so a subclass's a sees it overwritten by the next
    // call.
    final com.airbnb.lottie.value.LottieFrameInfo<T> currentEvaluator = this.a;
    currentEvaluator.set(start, end, startValue, endValue, progress1, progress2, progress3);
    return a(currentEvaluator);
  }

  public final void c(com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, ?> animation) {

  }
}
