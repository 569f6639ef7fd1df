/*
 * Five independent, mutable PrjItemVo lists, each null until assigned, all compared by equals.
 */
package cn.garberio.haobei.pojo

data class ResultDataAllVo (
    var prePrj: List<PrjItemVo>? = null,
    var newPrj: List<PrjItemVo>? = null,
    var hotPrj: List<PrjItemVo>? = null,
    var newShopPrj: List<PrjItemVo>? = null,
    var prj: List<PrjItemVo>? = null
)
