package daltevex.objava3sim.polariz2;

// класс для локализации: "en"
class Resources_en extends Resources {};
