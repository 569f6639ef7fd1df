package cn.garberio.haobei.pojo

//省市县三级联动
data class Location(
    val countryRegion: List<CountryRegionItem>? = null
)
