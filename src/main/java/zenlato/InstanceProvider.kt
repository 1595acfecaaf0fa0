package zenlato

import dagger.Lazy
import retrofit2.Retrofit

/** The app's Retrofit service interfaces, made on first use from the graph's Retrofit. */
class InstanceProvider(val retrofit: Lazy<Retrofit>) {

    inline fun <reified T> get(): T = retrofit.get().create(T::class.java)
}
