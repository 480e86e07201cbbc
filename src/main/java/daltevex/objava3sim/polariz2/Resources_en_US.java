package daltevex.objava3sim.polariz2;

// класс для локализации - США: "en_US"
class Resources_en_US extends Resources {};
