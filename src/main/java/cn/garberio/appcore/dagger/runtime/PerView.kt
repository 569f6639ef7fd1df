/*
 * Declares PerView, a javax.inject scope annotation retained at run time.
 */
package cn.garberio.appcore.dagger.runtime

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerView
