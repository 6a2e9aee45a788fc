package c3;

/**
 * Defines a unit of work to be executed after a {@link Task} is complete.
 */
  public interface Continuation<TResult, TContinuationResult> {

  /**
   * Receives the finished task; whatever this returns becomes the continuation's result.
   */
  TContinuationResult then(Task<TResult> task) ;

}
