/*
 * Holds a name with a list of city strings; both fields default to null.
 */
package cn.garberio.haobei.pojo

data class CityVo(
		val name : String ?= null,
		val city : List<String>?= null
);
