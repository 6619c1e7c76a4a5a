/*
 * Maps short lowercase keys to the data and protocol classes of the simple data layer, so a key
 * can be turned into a fully qualified class name. Each constant passes its class literal to the
 * constructor, which keeps only the name string, and getC hands that string back. Enum.valueOf and
 * name() turn a key string into its constant and back.
 */
package com.fenrovel.common.data.simple.util;

import com.fenrovel.common.data.simple.config.AnimationData;
import com.fenrovel.common.data.simple.config.AnimationsData;
import com.fenrovel.common.data.simple.config.ChannelData;
import com.fenrovel.common.data.simple.config.DownloadTaskData;
import com.fenrovel.common.data.simple.config.FileData;
import com.fenrovel.common.data.simple.config.FrontData;
import com.fenrovel.common.data.simple.config.FrontsData;
import com.fenrovel.common.data.simple.config.GoodsData;
import com.fenrovel.common.data.simple.config.GoodsItemData;
import com.fenrovel.common.data.simple.config.GoodsKeyData;
import com.fenrovel.common.data.simple.config.LanguageData;
import com.fenrovel.common.data.simple.config.LanguageItemData;
import com.fenrovel.common.data.simple.config.NoteDataItem;
import com.fenrovel.common.data.simple.config.NoteDatas;
import com.fenrovel.common.data.simple.config.PathFileData;
import com.fenrovel.common.data.simple.config.PathsData;
import com.fenrovel.common.data.simple.config.PetData;
import com.fenrovel.common.data.simple.config.PetsData;
import com.fenrovel.common.data.simple.config.SkillData;
import com.fenrovel.common.data.simple.config.SkillItemData;
import com.fenrovel.common.data.simple.config.SkillsData;
import com.fenrovel.common.data.simple.config.SysSettingData;
import com.fenrovel.common.data.simple.config.WordData;
import com.fenrovel.common.data.simple.config.WordItemData;
import com.fenrovel.common.data.simple.config.WordsData;
import com.fenrovel.common.data.simple.local.CityItemData;
import com.fenrovel.common.data.simple.local.MyPaperData;
import com.fenrovel.common.data.simple.local.RssChannelData;
import com.fenrovel.common.data.simple.local.RssData;
import com.fenrovel.common.data.simple.local.RssItemData;
import com.fenrovel.common.data.simple.local.UpdateContentData;
import com.fenrovel.common.data.simple.local.UpdateItemData;
import com.fenrovel.common.data.simple.local.UpdateSoftData;
import com.fenrovel.common.data.simple.local.WallpaperAdvertiseData;
import com.fenrovel.common.data.simple.local.WallpaperData;
import com.fenrovel.common.data.simple.local.WallpaperItemData;
import com.fenrovel.common.data.simple.local.WallpaperLikedData;
import com.fenrovel.common.data.simple.local.WallpaperLocalData;
import com.fenrovel.common.data.simple.local.WallpaperResourceData;
import com.fenrovel.common.data.simple.local.WallpaperSourceData;
import com.fenrovel.common.data.simple.local.WallpaperTagData;
import com.fenrovel.common.data.simple.local.WallpaperUserData;
import com.fenrovel.common.data.simple.local.WeatherData;
import com.fenrovel.common.data.simple.local.WorldCityData;
import com.fenrovel.common.data.simple.local.WorldWeatherData;
import com.fenrovel.common.data.simple.protocol.GetUpdateProtocol;
import com.fenrovel.common.data.simple.protocol.SimpleAdvertiseProtocol;
import com.fenrovel.common.data.simple.protocol.SimpleApplicationAnalysisProtocol;
import com.fenrovel.common.data.simple.protocol.SimpleCityProtocol;
import com.fenrovel.common.data.simple.protocol.SimpleRssProtocol;
import com.fenrovel.common.data.simple.protocol.SimpleWallpaperDownloadProtocol;
import com.fenrovel.common.data.simple.protocol.SimpleWallpaperLikeProtocol;
import com.fenrovel.common.data.simple.protocol.SimpleWallpaperListProtocol;
import com.fenrovel.common.data.simple.protocol.SimpleWallpaperProtocol;
import com.fenrovel.common.data.simple.protocol.SimpleWallpaperSourceProtocol;
import com.fenrovel.common.data.simple.protocol.SimpleWallpaperTagsProtocol;
import com.fenrovel.common.data.simple.protocol.SimpleWallpaperUserProtocol;
import com.fenrovel.common.data.simple.protocol.SimpleWeatherProtocol;

/**
 * Constant names are the keys themselves, so renaming a constant changes the string valueOf
 * accepts and name() returns. Declaration order fixes ordinal() and the order of values(), so
 * constants added at the end leave existing ordinals unchanged.
 */
public enum DATA_NAME {
	/**
	 * Most keys are the snake_case form of the class name without its Data or Protocol suffix,
	 * e.g. path_file for PathFileData and skill_item for SkillItemData.
	 */
	pets(PetsData.class),
	file(FileData.class),
	skill(SkillData.class),
	animation(AnimationData.class),
	animations(AnimationsData.class),
	pet(PetData.class),
	paths(PathsData.class),
	path_file(PathFileData.class),
	fronts(FrontsData.class),
	front(FrontData.class),
	/**
	 * Keys with the simple_ prefix name classes from the protocol package, e.g. simple_weather for
	 * SimpleWeatherProtocol; config and local package classes carry no prefix.
	 */
	simple_weather(SimpleWeatherProtocol.class),
	skills(SkillsData.class),
	skill_item(SkillItemData.class),
	word(WordData.class),
	words(WordsData.class),
	word_item(WordItemData.class),
	world_weather(WorldWeatherData.class),
	world_city(WorldCityData.class),
	weather(WeatherData.class),
	sys_setting(SysSettingData.class),
	goods_key(GoodsKeyData.class),
	goods(GoodsData.class),
	goods_item(GoodsItemData.class),
	channel(ChannelData.class),
	rss_item(RssItemData.class),
	rss(RssData.class),
	simple_rss(SimpleRssProtocol.class),
	rss_channel(RssChannelData.class),
	simple_city(SimpleCityProtocol.class),
	city_item(CityItemData.class),
	wallpaper_resource(WallpaperResourceData.class),
	wallpaper_item(WallpaperItemData.class),
	wallpaper(WallpaperData.class),
	simple_wallpaper(SimpleWallpaperProtocol.class),
	simple_wallpaper_like(SimpleWallpaperLikeProtocol.class),
	simple_wallpaper_download(SimpleWallpaperDownloadProtocol.class),
	simple_application_analysis(SimpleApplicationAnalysisProtocol.class),
	language_item(LanguageItemData.class),
	language(LanguageData.class),
	wallpaper_source(WallpaperSourceData.class),
	wallpaper_user(WallpaperUserData.class),
	simple_wallpaper_user(SimpleWallpaperUserProtocol.class),
	simple_wallpaper_source(SimpleWallpaperSourceProtocol.class),
	/**
	 * get_update is the one protocol key without the simple_ prefix, matching a class name that
	 * does not start with Simple.
	 */
	get_update(GetUpdateProtocol.class),
	update_soft(UpdateSoftData.class),
	update_item(UpdateItemData.class),
	update_content(UpdateContentData.class),
	wallpaper_local(WallpaperLocalData.class),
	/**
	 * mypaper joins the words of MyPaperData without an underscore, one exception to the
	 * snake_case pattern.
	 */
	mypaper(MyPaperData.class),
	simple_wallpaper_list(SimpleWallpaperListProtocol.class),
	wallpaper_liked(WallpaperLikedData.class),
	wallpaper_advertise(WallpaperAdvertiseData.class),
	simple_advertise(SimpleAdvertiseProtocol.class),
	wallpaper_tag(WallpaperTagData.class),
	simple_wallpaper_tags(SimpleWallpaperTagsProtocol.class),
	download_task(DownloadTaskData.class),
	/**
	 * These last two keys are camelCase and keep the Data part of the class name, so they do not
	 * follow the snake_case pattern either.
	 */
	noteDataItem(NoteDataItem.class),
	noteDatas(NoteDatas.class);
	
    /**
     * Set once in the constructor; the enum holds the class only as this name, with no Class
     * reference.
     */
    private final String className;

    /**
     * Returns the stored name, e.g. com.fenrovel.common.data.simple.config.PetsData for pets.
     */
    public String getC() {
        return className;
    }

    /**
     * Class.getName gives dotted package-qualified names for these top-level classes, and a class
     * literal is never null, so className is never null.
     */
    private DATA_NAME(Class<?> clz) {
        className = clz.getName();
    }
}
