/*
 * Pairs an optional name with an optional PrjItemVo list, both defaulting to null.
 */
package cn.garberio.haobei.pojo

data class ResultDataAllVoV2 (
        var name: String? = null,
        var prj: List<PrjItemVo>? = null,
)
