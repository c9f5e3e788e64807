package com.bean.edu.toefl.words.models;

/**
 * Outcome of an operation: either the loaded data or the error that stopped it.
 */
public abstract class DataResult<T> {

	/**
	 * Private, so Success and Error are the only subclasses.
	 */
	private DataResult() {
	}

	public static final class Success<T> extends DataResult<T> {
		private final T data;

		public Success(T data) {
			super();
			this.data = data;
		}

		public final T getData() {
			return data;
		}
	}

	/**
	 * Generic, so one Error fits any DataResult<T>; Kotlin infers T from the expected result.
	 */
	public static final class Error<T> extends DataResult<T> {
		private final Throwable exception;
		private final String message;

		public Error(Throwable exception, String message) {
			super();
			this.exception = exception;
			this.message = message;
		}

		// Without a message the exception's localized message is used
		public Error(Throwable exception) {
			// exception must be non-null here; its message may still be null.
			this(exception, exception.getLocalizedMessage());
		}

		public final Throwable getException() {
			return exception;
		}

		public final String getMessage() {
			return message;
		}
	}
}
