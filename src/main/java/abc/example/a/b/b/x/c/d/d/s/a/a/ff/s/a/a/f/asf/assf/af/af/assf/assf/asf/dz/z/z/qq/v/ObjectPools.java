package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Helper class for creating pools of objects.
 */
final class ObjectPools
{
	/**
	 * Interface for managing a pool of objects.
	 */
	interface Pool<T>
	{
		/**
		 * Returns an instance from the pool if available, or null if the pool has run out of object instances.
		 * @return An instance from the pool
		 */
		T acquire();

		/**
		 * Returns an instance to the pool.
		 * <p>Note that no attempt is made to enforce that the instance is not already in the pool. Putting the same instance in the pool twice
		 * can lead to subsequently acquiring the object twice, resulting in two different uses of the same object.
		 * @return {@code true} if the instance was successfully put in the pool
		 */
		boolean release(T instance);

		/**
		 * Similar to {@link #release} but for several instances at once; instances beyond the pool's capacity are dropped.
		 * @param instances The array of instances to be released.
		 * @param count The number of elements from {@code instances} to release.
		 */
		void releaseAll(T[] instances, int count);
	}

	/**
	 * Simple (non-synchronized) pool of objects.
	 */
	static class SimplePool<T> implements Pool<T>
	{
		private final Object[] elements;
		private int size;

		/**
		 * Creates a new instance.
		 * @param maxPoolSize The maximum number of elements to store in the pool.
		 */
		SimplePool(int maxPoolSize)
		{
			// Zero or a negative size is rejected, so the pool can always hold at least one
			// element.
			if(maxPoolSize <= 0)
				throw new IllegalArgumentException("The max pool size must be > 0");
			elements = new Object[maxPoolSize];
		}

		@Override
		@SuppressWarnings("unchecked")
		public T acquire()
		{
			// The pool is last-in, first-out: the most recently released instance is handed out
			// first.
			if(size > 0)
			{
				final int lastPooledIndex = size - 1;
				T instance = (T) elements[lastPooledIndex];
				// Clearing the slot keeps the pool from holding a reference to an instance it has
				// handed out.
				elements[lastPooledIndex] = null;
				size--;

				return instance;
			}
			// A null instance can also be stored by release, so null here does not always mean the
			// pool is empty.
			return null;
		}

		@Override
		public boolean release(T instance)
		{
			// When the pool is full, the instance is not stored and false is returned.
			if(size < elements.length)
			{
				elements[size] = instance;
				size++;
				return true;
			}
			return false;
		}

		@Override
		public void releaseAll(T[] instances, int count)
		{
			// A count larger than the array is clamped to its length; zero or a negative count
			// releases nothing.
			if(count > instances.length)
				count = instances.length;
			for(int i = 0; i < count; i++)
			{
				T instance = instances[i];
				// Instances beyond the remaining capacity are dropped without notice.
				if(size < elements.length)
				{
					elements[size] = instance;
					size++;
				}
			}
		}
	}
}
