package com.airbnb.lottie.x;

@SuppressWarnings("unused")
public class c<T> {
  protected T b;
  private final b<T> a = new b<>();

  public c() {
    b = null;
  }

  public c(T value) { this.b = value; }

  public T a(b<T> currentEvaluator) {
    return b;
  }

  /**
   * Reuses the single field a on every call, refilling it with these arguments before passing it
   * to a.
   */
  public final T b(float start, float end, T startValue, T endValue, float progress1, float progress2, float progress3) {
    final b<T> currentEvaluator = this.a;
    currentEvaluator.a(start, end, startValue, endValue, progress1, progress2, progress3);
    return a(currentEvaluator);
  }

  public final void c(com.airbnb.lottie.r.c.a<?, ?> animation) {

  }
}
