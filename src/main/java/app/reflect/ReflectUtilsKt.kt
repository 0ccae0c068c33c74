/*
 * Adds KClass extension properties that reach the member properties and the primary constructor by
 * casting to the reflection implementation classes. Any KClass that is not a KClassImpl throws
 * ClassCastException.
 */
package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor

public val KClass<*>.memberProperties: Collection<KProperty<kotlin.Any?>>
    @JvmName(name = "getMemberProperties")
    public get() = (this as KClassImpl<kotlin.Any>).c0().h().g().filter(predicate = ::isNotExtensionCallable).filterIsInstance<KProperty<*>>()

public val KClass<*>.primaryConstructor: KFunction<kotlin.Any>?
    @JvmName(name = "getPrimaryConstructor")
    public get() = (this as KClassImpl<kotlin.Any>).b0().firstOrNull { (((it as KFunctionImpl).Q()) as ConstructorDescriptor).J() }

private fun isNotExtensionCallable(callable: KCallableImpl<*>): Boolean = !isExtensionCallable(callable = callable)

private fun isExtensionCallable(callable: KCallableImpl<*>): Boolean = callable.Q().u0() != null
