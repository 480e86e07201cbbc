package daltevex.objava3sim.polariz2;

// класс для локализации - Россия: "ru_RU"
class Resources_ru_RU extends Resources_ru {};
