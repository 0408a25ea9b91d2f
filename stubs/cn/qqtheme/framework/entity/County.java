// Stand-in for AndroidPicker's County: JSON {"areaId","areaName"}, parsed by fastjson.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
