package cn.garberio.haobei.pojo

//省市县三级联动
data class Location(
    val CountryRegion: List<CountryRegionItem>? = null
)
